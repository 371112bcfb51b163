// Stand-in for the StartApp SDK's com.startapp.sdk.adsbase.jsonlist.JsonIndexer: gives the item at an
// index of a JSON list source (implemented anonymously by the fragment JsonListParser).
package com.startapp.sdk.adsbase.jsonlist;

public interface JsonIndexer {
    Object get(Object index);
}
