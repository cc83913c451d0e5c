/*
 * Pairs a link string with its LinkType; both can be changed after construction.
 */
package br.com.garlebex.roadcardapp.data.model;

import kotlin.jvm.internal.Intrinsics;

public final class UsefulLinks {
    private String link;
    private LinkType linkType;

    public UsefulLinks(String link, LinkType linkType) {
        // Both arguments are checked here and again in each setter, so neither field can be null
        // on a constructed object. Passing null throws an exception.
        Intrinsics.checkNotNullParameter(link, "link");
        Intrinsics.checkNotNullParameter(linkType, "linkType");
        this.link = link;
        this.linkType = linkType;
    }

    public final String getLink() {
        return link;
    }

    public final LinkType getLinkType() {
        return linkType;
    }

    public final void setLink(String link) {
        Intrinsics.checkNotNullParameter(link, "<set-?>");
        this.link = link;
    }

    public final void setLinkType(LinkType linkType) {
        Intrinsics.checkNotNullParameter(linkType, "<set-?>");
        this.linkType = linkType;
    }
}
