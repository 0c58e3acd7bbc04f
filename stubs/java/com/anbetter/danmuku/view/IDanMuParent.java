// Stand-in for the anbetter danmuku library (com.anbetter.danmuku.view.IDanMuParent), which the package
// registry does not serve. Written from the project's callers.
package com.anbetter.danmuku.view;

import com.anbetter.danmuku.model.DanMuModel;

/** A view that shows bullet comments. */
public interface IDanMuParent {

    void add(DanMuModel danMuModel);

    /** Removes the comments on screen and waiting. */
    void clear();

    /** Stops drawing and drops all comments. */
    void release();
}
