package com.pelberio.shared.helper

data class Size(val width: Int, val height: Int)
