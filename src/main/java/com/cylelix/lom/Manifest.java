package com.cylelix.lom;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class Manifest {
  /**
   * Permission name for receiving C2D push messages. This file is generated, so changes belong in
   * the manifest.
   */
  public static final class permission {
    /**
     * Permission to receive push notifications
     */
    public static final String C2D_MESSAGE="com.example.trainingapp2.permission.C2D_MESSAGE";
  }
}
