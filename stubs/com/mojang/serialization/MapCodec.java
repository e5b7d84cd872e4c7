// Stand-in for DataFixerUpper's MapCodec. No part of the stand-in host encodes or decodes a block,
// so a codec holds nothing.
package com.mojang.serialization;

public class MapCodec<A> {
}
