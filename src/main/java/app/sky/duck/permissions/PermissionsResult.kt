/*
 * Helper outcomes; denials needing no settings dialog come back as null.
 */
package app.sky.duck.permissions

enum class PermissionsResult {
    Granted,
    DisplayDialog,
}
