package tj.somon.somontj.cloudMessaging
