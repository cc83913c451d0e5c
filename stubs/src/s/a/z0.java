/* Stand-in: the obfuscated name the decompiled sources use for kotlinx.coroutines.JobImpl (what Job(parent) makes). */
package s.a;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobImpl;

public class z0 extends JobImpl implements q_2 {
    public z0(Job parent) { super(parent); }
}
