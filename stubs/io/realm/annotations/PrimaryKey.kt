// Stand-in for Realm's @PrimaryKey: marks the field copyToRealmOrUpdate matches stored objects by.
package io.realm.annotations

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD)
annotation class PrimaryKey
