/*
 * Builds a fixed-size list of 31 strings taken from IdentifierSource entries 89 through 119, in
 * that order.
 */
package br.com.calretec.heartbeat.signature;

import br.com.calretec.heartbeat.utils.IdentifierSource;

import java.util.Arrays;
import java.util.List;

public class PackageList {
    /**
     * Created by Arrays.asList, so the list cannot grow or shrink; it is raw, so callers get
     * Objects and must cast them to String.
     */
    private final List packages;

    public PackageList(IdentifierSource identifiers) {
        packages = Arrays.asList(
                identifiers.get( 89),
                identifiers.get( 90),
                identifiers.get( 91),identifiers.get( 92),identifiers.get( 93),identifiers.get( 94),identifiers.get( 95),identifiers.get( 96),identifiers.get( 97),identifiers.get( 98),identifiers.get( 99),identifiers.get(100),identifiers.get(101),identifiers.get(102),identifiers.get(103),identifiers.get(104),identifiers.get(105),identifiers.get(106),identifiers.get(107),identifiers.get(108),identifiers.get(109),identifiers.get(110),identifiers.get(111),identifiers.get(112),identifiers.get(113),identifiers.get(114)
                ,identifiers.get(115),identifiers.get(116),identifiers.get(117),identifiers.get(118),identifiers.get(119)
                );
    }

    public List getPackages() {
        return packages;
    }
}
