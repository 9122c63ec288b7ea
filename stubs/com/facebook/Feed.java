// Stand-in for the Facebook SDK's Feed, which is not served here. It holds nothing.
package com.facebook;

public class Feed {
}
