package com.stream.sportshd.cricketswitch.repository.api.network;

/**
 * State of a Resource: loading first, then successful or error.
 */
public enum Status {
    /**
     * Each state answers true to exactly one of the checks below.
     */
    LOADING,
    SUCCESS,
    ERROR;

    public boolean isLoading() {
        return this == LOADING;
    }

    public boolean isSuccessful() {
        return this == SUCCESS;
    }

    public boolean isError() {
        return this == ERROR;
    }
}
