/*
 * Captures the generic type List<? extends CountryCode> so Gson, given getType(), can deserialize
 * a JSON array into CountryCode objects.
 */
package app.data.types;

import br.com.garlebex.roadcardapp.data.model.CountryCode;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class CountryCodeListType extends TypeToken<List<? extends CountryCode>> {
}
