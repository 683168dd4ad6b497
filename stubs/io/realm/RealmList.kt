// Stand-in for Realm's RealmList: a plain mutable list that the in-memory store copies field by field.
package io.realm

class RealmList<E> : ArrayList<E>()
