package br.com.calretec.heartbeat.utils;

/**
 * Source of the SDK's hidden strings (URL paths, JSON keys, header names), looked up by number.
 */
public interface IdentifierSource {

    String getIdentifier(int id);

    String get(int id);
}
