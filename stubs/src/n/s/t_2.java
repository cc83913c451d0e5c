/* Stand-in: the obfuscated name the decompiled sources use for androidx.lifecycle.MutableLiveData:
 * i is setValue, j is postValue, d is getValue, e is observe; c tells whether observers are active. */
package n.s;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

public class t_2<T> extends MutableLiveData<T> {
    public int c;

    public t_2() {}

    public t_2(T value) { super(value); }

    public void i(T value) { setValue(value); }

    public void j(T value) { postValue(value); }

    public T d() { return getValue(); }

    public void e(LifecycleOwner owner, Observer<? super T> observer) { observe(owner, observer); }

    @Override
    protected void onActive() { c = 1; }

    @Override
    protected void onInactive() { c = 0; }
}
