package com.elrorio.pas.module;

/**
 * What the host passes to Module.register. The modules of this program take nothing from it.
 */
public class RegisterContext {
}
