package io.realm;

/**
 * Stand-in for Realm's Case (io.realm.Case): whether string matching heeds letter case. Callers
 * only match case-sensitively.
 */
public enum Case {
    SENSITIVE
}
