package io.realm;

/**
 * Stand-in for Realm's Case (io.realm.Case): whether string matching heeds letter case.
 */
public enum Case {
    SENSITIVE,
    INSENSITIVE
}
