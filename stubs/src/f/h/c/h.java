/* Stand-in: the obfuscated name the decompiled sources use for com.google.firebase.FirebaseApp (e = initializeApp). */
package f.h.c;

import android.content.Context;

import com.google.firebase.FirebaseApp;

public class h {
    public static FirebaseApp e(Context context) {
        return FirebaseApp.initializeApp(context);
    }
}
