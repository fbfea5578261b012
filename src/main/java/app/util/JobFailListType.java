/*
 * Captures List<JobFailmodel> for Gson; UserPrefs uses its getType to read the stored failure
 * list.
 */
package app.util;

import com.google.gson.reflect.TypeToken;
import com.rallarex.doublecircleclock.model.JobFailmodel;

import java.util.List;

public class JobFailListType extends TypeToken<List<JobFailmodel>> { }
