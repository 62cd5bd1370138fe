/*
 * Declares an empty class with no members.
 */
package com.meltara.quickpush.base

class Default
