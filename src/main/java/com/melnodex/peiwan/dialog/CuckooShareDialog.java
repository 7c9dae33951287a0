package com.melnodex.peiwan.dialog;
public class CuckooShareDialog { public CuckooShareDialog(android.content.Context c, com.ixnenor.common.base.TargetUserData d, String s){} public void setShareUrl(String u){} public void show(){} }
