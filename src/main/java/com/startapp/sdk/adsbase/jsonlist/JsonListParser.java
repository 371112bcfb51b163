package com.startapp.sdk.adsbase.jsonlist;

import com.startapp.common.parser.JsonObjectParser;
import com.startapp.common.parser.TypeParser;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles parsing a list of JSON objects to build some other type of (usually non-JSON) objects
 *
 * In case of JSONObject, its values must be JSONObjects, values of any other type are ignored.
 */
public abstract class JsonListParser<T> implements TypeParser<List<T>> {

	public static final String LOG_TAG = "y";

	public final Class<T> itemClass;

	public JsonListParser(Class<T> itemClass) {
		this.itemClass = itemClass;
	}

	@Override
	public List<T> parse(Class<List<T>> clazz, Object source) {

		// supports JSONArray and JSONObject (where every value is an object, keyed by its index)
		JsonIndexer indexer;
		int length;

		if(source instanceof JSONArray){
			length = ((JSONArray)source).length();
			indexer = new JsonIndexer() {
				@Override
				public Object get(Object index) {
					Integer i = (Integer) index;
					return getJsonObject(i);
				}

				private JSONObject getJsonObject(Integer i) {
					try {
						return ((JSONArray) source).getJSONObject(i);
					} catch (JSONException e) {
						// Wrapped unchecked so get() can keep the JsonIndexer signature. The loop
						// catches it.
						throw new RuntimeException(e);
					}
				}
			};
		} else if(source instanceof JSONObject){
			// For a JSONObject, only keys "0" through length-1 are read. For example, keys "0",
			// "1" and "5" give length 3, so "5" is never reached and the missing "2" is skipped.
			length = ((JSONObject)source).length();

			indexer = new JsonIndexer() {
				@Override
				public Object get(Object index) {
					Integer i = (Integer) index;
					return getJsonObject(i);
				}

				private JSONObject getJsonObject(Integer i) {
					try {
                        return ((JSONObject) source).getJSONObject(i.toString());
					} catch (JSONException e) {
						throw new RuntimeException(e);
                    }

				}
			};
		} else {
			// Any other source type, null included, yields null rather than an empty list.
			return null;
		}

		List<T> ads = new ArrayList<T>(length);

		for(int i = 0; i < length; i++){
			try {
				// A missing index, a non-object value or a parse failure throws here and the catch
				// below drops only that item, so the result can be shorter than length and never
				// holds a partial entry.
				JSONObject jsonObject = (JSONObject)(indexer.get(i));
				T ad = JsonObjectParser.parseObject(itemClass, jsonObject);

				ads.add(ad);
			} catch (Throwable t){
				// item could not be read or parsed, ignore
			}
		}

		return ads;
	}
}
