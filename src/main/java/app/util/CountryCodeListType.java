/*
 * Captures the List<CountryCodeModel> generic type for Gson deserialization.
 */
package app.util;

import com.google.gson.reflect.TypeToken;
import com.rallarex.doublecircleclock.model.CountryCodeModel;

import java.util.List;

public class CountryCodeListType extends TypeToken<List<CountryCodeModel>> {
}
