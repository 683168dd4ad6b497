// Stand-in for Slidr's SlidrInterface: switches the swipe-back of an attached activity off and on.
package com.r0adkll.slidr.model

interface SlidrInterface {
    fun lock()

    fun unlock()
}
