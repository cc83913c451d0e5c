package br.com.calretec.heartbeat.wrapper;

import android.content.Context;

import br.com.calretec.heartbeat.storage.MidStore;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Implementacao concreta da fachada de identificadores.
 * <p>
 * Responsabilidades:
 * - Orquestrar o acesso ao cache (MidStore)
 * - Fornecer propriedades (mid1/mid2), timestamp e log
 * - Carregar a biblioteca nativa (JNI) e expor o contexto Android
 */
public class IdentificatorImpl implements Identificator {

    /**
     * This field is static and every constructor call overwrites it, so getContext returns the
     * context of the most recent instance.
     */
    private static Context appContext;
    private MidStore cache;

    /**
     * Construtor principal.
     *
     * \param context contexto Android
     * \param cache cache dos digests (MidStore)
     */
    public IdentificatorImpl(Context context, MidStore cache) {
        this.appContext = context;
        this.cache = cache;
    }

    static {
        try {
            // Runs once, when the class initializes. A failure is only logged, and later native
            // calls then raise UnsatisfiedLinkError, which is handled where each call is made.
            System.loadLibrary("digest");
        } catch (UnsatisfiedLinkError e) {
            System.err.println("OFDHB:033");
        }
    }

    /**
     * Retorna o timestamp da ultima atualizacao do cache.
     */
    @Override
    public long getTimestamp() {

        return cache.getLastUpdate();
    }

    /**
     * Retorna o log de entradas do cache como lista de mapas.
     */
    @Override
    public List<Map<String, String>> getEntries() {
        try {

            return cache.getLog();

        } catch (Exception e) {

            // Aciona o report do cache e retorna lista vazia em caso de erro
            resetCache();

            return new ArrayList<Map<String, String>>();
        }
    }

    /**
     * Retorna mid2 do cache. Se ausente, mid2 e lido do nativo e salvo.
     */
    @Override
    public String  getDigest2() {

        String mid2 = cache.getMid2();

        // Only null triggers a native read; any non-null cached value, even an empty one, is
        // returned as is.
        return mid2 == null ? cacheDigest2() : mid2;
    }

    /**
     * Retorna mid1 do cache. Se ausente, mid1 e lido do nativo e salvo.
     */
    @Override
    public String getDigest1() {

        String mid1 = cache.getMid1();

        return mid1 == null ? cacheDigest1() : mid1;
    }

    /**
     * Fachada para leitura nativa sincronizada de digest.
     * \param type 1 = mid1, qualquer outro = mid2
     */
    private synchronized String readDigest(int type) {
        try {
            if (type == 1) {
                return getNativeDigest1();
            } else {
                return getNativeDigest2();
            }
        } catch (UnsatisfiedLinkError e) {
            System.err.println("OFDHB:033");
            // Returns an empty string when the native library is missing; cacheDigest1 and
            // cacheDigest2 do not save that value.
            return "";
        }
    }

    /**
     * Wrapper publico para function394 com tratamento de erro.
     */
    public static String queryNativeDigest(int type) {
        try {
            return function394(type);

        } catch (UnsatisfiedLinkError e) {

            System.err.println("OFDHB:033");

            return "";
        }
    }

    /**
     * Aciona a obtencao de mid1 (nativo) e salva no cache.
     */
    private String cacheDigest1() {
        final String mid1 = readDigest(1);
        if (!"".equals(mid1)) {
            cache.saveMid1(mid1);
        }
        return mid1;
    }

    /**
     * Aciona a obtencao de mid2 (nativo) e salva no cache.
     */
    private String cacheDigest2() {
        final String mid2 = readDigest(2);
        if (!"".equals(mid2)) {
            cache.saveMid2(mid2);
        }
        return mid2;
    }

    /**
     * Aciona o report do cache, ignorando falhas.
     */
    private void resetCache() {

        try {

            cache.report();

        } catch (Exception e1) {
        }
    }

    /**
     * Acesso ao contexto Android.
     */
    public static Context getContext() {
        return appContext;
    }

    private static native String  getNativeDigest1();
    private static native String  getNativeDigest2();
    private static native String function394(int type);
}
