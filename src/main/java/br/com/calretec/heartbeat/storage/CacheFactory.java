package br.com.calretec.heartbeat.storage;

import android.content.Context;

import br.com.calretec.heartbeat.utils.DefaultIdentifierSource;

public class CacheFactory {

    public static FileCache create(Context context) {
        return new FileCache(new FileStore(context), new DefaultIdentifierSource());
    }
}
