/* Stand-in: the half-deobfuscated name some decompiled sources use for androidx.lifecycle.MutableLiveData,
 * with t_2's obfuscated members (i is setValue, j is postValue, d is getValue, e is observe). */
package n.s;

public class MutableLiveData<T> extends t_2<T> {
}
