// Stand-in for Firebase's ktx entry point: the object that Firebase services hang extensions on.
package com.google.firebase.ktx

object Firebase
