// Stand-in for the StartApp SDK's com.startapp.common.parser.TypeParser: builds a value of type T from
// a parsed JSON source (implemented by the fragment JsonListParser).
package com.startapp.common.parser;

public interface TypeParser<T> {
    T parse(Class<T> type, Object source);
}
