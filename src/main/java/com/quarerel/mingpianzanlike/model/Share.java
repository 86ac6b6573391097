package com.quarerel.mingpianzanlike.model;

public interface Share {
}
