package vigo.sdk;
