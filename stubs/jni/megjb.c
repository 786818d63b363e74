/* Stand-in for the China Mobile billing SDK's native library: empty. */
