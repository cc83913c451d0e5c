/*
 * Mutable record of an id, a name, a list of UsefulLinks and a position. The four-argument
 * constructor and the name and listLinks setters reject null, so code here keeps those two fields
 * non-null. The mask constructor fills defaults for omitted arguments, and the no-argument
 * constructor uses it with every default.
 */
package br.com.garlebex.roadcardapp.data.model;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Entity {
    // The id
    private int id;
    // The name 
    private String name;
    // A list of links 
    private List<UsefulLinks> listLinks;
    // A position 
    private int position;

    public Entity() {
        this(0, null, null,0,15,null );
    }

    public Entity(int id, String name, List<UsefulLinks> listLinks, int position) {
        Intrinsics.checkNotNullParameter( name, "name");
        Intrinsics.checkNotNullParameter( listLinks, "listLinks");
        this.id = id;
        this.name = name;
        this.listLinks = listLinks;
        this.position = position;
    }

    public Entity(int id, String name, List listLinks, int position, int mask, DefaultConstructorMarker marker) {
        // Each mask bit replaces one argument: 1 sets id to 0, 2 sets name to "", 4 sets listLinks
        // to a new ArrayList and 8 sets position to 0. The no-argument constructor passes 15, all
        // four bits, while mask 6 would keep id and position.
        this((mask & 1) != 0 ? 0 : id, (mask & 2) != 0 ? "" : name, (mask & 4) != 0 ? new ArrayList() : listLinks, (mask & 8) != 0 ? 0 : position);
    }

    public final int getId() {
        return this.id;
    }

    public final List<UsefulLinks> getListLinks() {
        return this.listLinks;
    }

    public final String getName() {
        return this.name;
    }

    public final int getPosition() {
        return this.position;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setListLinks( List<UsefulLinks> list) {
        Intrinsics.checkNotNullParameter( list, "<set-?>");
        this.listLinks = list;
    }

    public final void setName( String name) {
        Intrinsics.checkNotNullParameter( name, "<set-?>");
        this.name = name;
    }

    public final void setPosition(int position) {
        this.position = position;
    }
}
