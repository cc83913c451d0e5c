package br.com.calretec.heartbeat.utils;

/**
 * The SDK's encoded string table is absent from the sources and is not reconstructed here: each
 * entry is named by its number only ("id" + number). Lookups that need the real strings (server
 * config keys, URL paths) therefore find nothing, and the SDK behaves as without its server
 * configuration.
 */
public class DefaultIdentifierSource implements IdentifierSource {

    @Override
    public String getIdentifier(int id) {
        return "id" + id;
    }

    @Override
    public String get(int id) {
        return getIdentifier(id);
    }
}
