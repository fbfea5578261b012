// Stand-in for the Baidu map SDK enum com.baidu.mapapi.CoordType, because the Baidu SDK is not served by
// Maven Central.
package com.baidu.mapapi;

public enum CoordType {
    /**
     * The SDK's enum also has GCJ02.
     */
    BD09LL
}
