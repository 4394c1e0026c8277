/*
 * Gson type token that parses a JSON array into SpModel objects.
 */
package com.elnodor.image.nten.fragment

import com.google.gson.reflect.TypeToken

import com.elnodor.image.nten.entity.SpModel

internal class SpModelListType : TypeToken<List<SpModel?>?>()
