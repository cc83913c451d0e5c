/*
 * Immutable holder of three strings, exposed through getters only, with final fields and no
 * setters. The constructor checks each argument for null in order, so the first null one makes
 * construction throw and no object is built.
 */
package br.com.garlebex.roadcardapp.data.model;

import kotlin.jvm.internal.Intrinsics;

/**
 * Data notification
 */
public final class DataNotification {
    private final String additionalProp1;
    private final String additionalProp2;
    private final String additionalProp3;

    public DataNotification( String additionalProp1, String additionalProp2,  String additionalProp3) {
        Intrinsics.checkNotNullParameter( additionalProp1, "additionalProp1");
        Intrinsics.checkNotNullParameter( additionalProp2, "additionalProp2");
        Intrinsics.checkNotNullParameter( additionalProp3, "additionalProp3");
        this.additionalProp1 = additionalProp1;
        this.additionalProp2 = additionalProp2;
        this.additionalProp3 = additionalProp3;
    }

    public final String getAdditionalProp1() {
        return this.additionalProp1;
    }

    public final String getAdditionalProp2() {
        return this.additionalProp2;
    }

    public final String getAdditionalProp3() {
        return this.additionalProp3;
    }
}
