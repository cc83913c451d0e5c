/* Stand-in: the obfuscated name the decompiled sources use for androidx.appcompat.app.AppCompatActivity. */
package n.b.c;

public class j extends androidx.appcompat.app.AppCompatActivity {
}
