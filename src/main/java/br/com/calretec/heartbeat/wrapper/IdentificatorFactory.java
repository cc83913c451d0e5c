/*
 * Assembles the identificator's storage graph and derives a device digest from it.
 * createIdentificator builds fresh stores on every call with no caching, and each call also
 * replaces the static Context that IdentificatorImpl keeps.
 */
package br.com.calretec.heartbeat.wrapper;

import android.content.Context;

import br.com.calretec.heartbeat.crypto.MidCryptImpl;
import br.com.calretec.heartbeat.storage.FileStore;
import br.com.calretec.heartbeat.storage.HistoryStore;
import br.com.calretec.heartbeat.storage.MidStore;
import br.com.calretec.heartbeat.storage.SharedPrefsStore;
import br.com.calretec.heartbeat.utils.Base64Codec;
import br.com.calretec.heartbeat.utils.DefaultIdentifierSource;
import br.com.calretec.heartbeat.utils.Digests;

public class IdentificatorFactory {


  public static Identificator createIdentificator(Context context) {

    DefaultIdentifierSource identifierSource = new DefaultIdentifierSource();

    SharedPrefsStore sharedPrefsStore = new SharedPrefsStore(context, identifierSource);

    MidCryptImpl crypt = new MidCryptImpl();

    FileStore fileStore = new FileStore(context);

    HistoryStore historyStore = new HistoryStore(fileStore, crypt, identifierSource);

    MidStore cache = new MidStore(sharedPrefsStore, crypt, identifierSource, historyStore);

    return new IdentificatorImpl(context, cache);
  }



  public static String computeDeviceDigest(Context context) {
    Identificator identificator = createIdentificator(context);

    // Reads digest1 and then digest2; either one may trigger a native read and a cache write in
    // IdentificatorImpl when it is not yet cached.
    String concatenated = identificator.getDigest1() + identificator.getDigest2();

    // getBytes() without a charset uses the platform default charset.
    byte[] digest = new Digests().sha256(concatenated.getBytes());

    return new Base64Codec().encode(digest);
  }
}
