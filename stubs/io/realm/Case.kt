// Stand-in for Realm's Case: whether a string condition of a RealmQuery respects letter case.
package io.realm

enum class Case {
    SENSITIVE,
    INSENSITIVE
}
