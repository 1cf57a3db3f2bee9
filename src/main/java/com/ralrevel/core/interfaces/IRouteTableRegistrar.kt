package com.ralrevel.core.interfaces

/** Registers the routes (pages by path) a component offers; components here offer none. */
interface IRouteTableRegistrar
