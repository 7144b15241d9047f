// Stand-in for the maker's view library: the app signatures it knows by name.
package com.youyi.yyviewsdklibrary;

public enum SignEnum {
    shengluo
}
