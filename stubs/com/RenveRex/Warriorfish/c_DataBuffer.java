// Stand-in for the engine's DataBuffer class: the type alone, which c_MyApp only declares a field of.
package com.RenveRex.Warriorfish;

class c_DataBuffer{
}
