package com.mm.beauty.source;

/**
 * Where a record pipeline takes its camera frames from.
 */
public interface RecordSource {
}
