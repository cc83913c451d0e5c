package br.com.garlebex.roadcardapp.data.model;

import r.r.c.j;

public final class UsefulLinks {
    private String link;
    private LinkType linkType;

    /**
     * Both fields pass through j.e here and again in each setter.
     */
    public UsefulLinks(String link, LinkType linkType) {
        j.e(link, "link");
        j.e(linkType, "linkType");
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
        j.e(link, "<set-?>");
        this.link = link;
    }

    public final void setLinkType(LinkType linkType) {
        j.e(linkType, "<set-?>");
        this.linkType = linkType;
    }
}
