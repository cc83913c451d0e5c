/* Stand-in: the obfuscated name the decompiled sources use for kotlin.Unit: the one value that a block without a result returns. */
package r;

public final class m_2 {
    public static final m_2 a = new m_2();

    private m_2() {}

    @Override
    public String toString() { return "kotlin.Unit"; }
}
