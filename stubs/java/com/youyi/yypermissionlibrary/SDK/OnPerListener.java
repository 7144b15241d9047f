// Stand-in for the maker's permission library.
package com.youyi.yypermissionlibrary.SDK;

public interface OnPerListener {
    void result(boolean success, String message);
}
