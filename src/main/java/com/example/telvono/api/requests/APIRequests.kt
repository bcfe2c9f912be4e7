package com.example.telvono.api.requests

class APIRequests {

}
