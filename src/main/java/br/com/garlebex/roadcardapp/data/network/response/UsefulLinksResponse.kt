/*
 * Turns the parsed useful-links payload into Entity objects sorted by position. toEntities maps
 * each UsefulLinksPhones entry to an Entity with its id, title, position and the links built by
 * getLinks. getLinks keeps only the non-empty contact fields.
 */
package br.com.garlebex.roadcardapp.data.network.response

import br.com.garlebex.roadcardapp.data.model.Entity
import br.com.garlebex.roadcardapp.data.model.LinkType
import br.com.garlebex.roadcardapp.data.model.UsefulLinks
import com.google.gson.annotations.SerializedName

data class UsefulLinksResponse(
        @SerializedName("userfulLinksPhones") val userfulLinksPhones: List<UsefulLinksPhones>
) {

    private fun getLinks(phones: UsefulLinksPhones): List<UsefulLinks>
    {
        // Each of the six slots belongs to one field, so links always come out in the order site,
        // email, phone 1 to 3, whatsapp. filterNotNull drops the unset slots, so an entry with
        // only email and whatsapp yields two links.
        val linkss = arrayOfNulls<UsefulLinks>(6)

        if(!phones.site.isNullOrEmpty())
            linkss[0] = UsefulLinks(phones.site!!,LinkType.SITE)
        if(!phones.email.isNullOrEmpty())
            linkss[1] = UsefulLinks(phones.email!!,LinkType.EMAIL)
        if(!phones.phone_1.isNullOrEmpty())
            linkss[2] = UsefulLinks(phones.phone_1!!,LinkType.PHONE_1)
        if(!phones.phone_2.isNullOrEmpty())
            linkss[3] = UsefulLinks(phones.phone_2!!,LinkType.PHONE_2)
        if(!phones.phone_3.isNullOrEmpty())
            linkss[4] = UsefulLinks(phones.phone_3!!,LinkType.PHONE_3)
        if(!phones.whatsapp.isNullOrEmpty())
            linkss[5] = UsefulLinks(phones.whatsapp!!,LinkType.WHATSAPP)

        return linkss.filterNotNull()
    }

    /**
     * sortedBy is stable, so entries with equal position keep their payload order.
     */
    fun toEntities(): List<Entity> =
         userfulLinksPhones.map {
            Entity(
                    it.id,
                    it.title,
                    getLinks(it),
                    it.position
            )
        }.sortedBy { it.position }
}
