/*
 * Top-level Places search response: a status string, an optional token for the next page, and the
 * list of POI results. Field names match the response keys as they stand. results stays null when
 * the key is absent, so callers must check it before looping.
 */
package com.mirovia.chat.expose.model.map.google.poi;

import java.util.List;

public class GooglePoiResultData {
    private String status;
    private String next_page_token;
    private List<PoiResultBean> results;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setNext_page_token(String next_page_token) {
        this.next_page_token = next_page_token;
    }

    public String getNext_page_token() {
        return next_page_token;
    }

    public List<PoiResultBean> getResults() {
        return results;
    }

    public void setResults(List<PoiResultBean> results) {
        this.results = results;
    }
}
