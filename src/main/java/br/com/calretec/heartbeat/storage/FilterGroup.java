package br.com.calretec.heartbeat.storage;

import java.util.List;

/**
 * A named group of scan filters, as cached by the store's scan results.
 */
public class FilterGroup {

    private String name;
    private List<String> filters;
}
