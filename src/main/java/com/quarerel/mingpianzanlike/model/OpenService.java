package com.quarerel.mingpianzanlike.model;

public interface OpenService {
}
